/*
 * Supplies a UserCcidDataSource backed by AppConfig and wraps one in UserCcidRepositoryImpl.
 */
package unnamed

object CcidDataSourceProvider {
    fun provideUserCcidDataSource() = UserCcidDataSource(AppConfig.getInstance())

    fun provideUserCcidRepository(userCcidDataSource: UserCcidDataSource): UserCcidRepository = UserCcidRepositoryImpl(userCcidDataSource)
}
