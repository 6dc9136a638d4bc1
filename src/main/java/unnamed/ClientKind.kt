package unnamed

/** How each client app names itself to the login service. */
enum class ClientKind(private val clientName: String, private val clientId: String) {
    CIFRACLUB("chords-android", "1");

    companion object {
        fun getClientName(kind: ClientKind): String = kind.clientName

        fun getClientId(kind: ClientKind): String = kind.clientId
    }
}
