/*
 * Answers whether the CCID is active by asking the injected repository.
 */
package unnamed

class CcidChecker(private val userCcidRepository: UserCcidRepository) {
    
    fun isCcidActive(): Boolean {
        return userCcidRepository.isCcidActive()
    }
}
