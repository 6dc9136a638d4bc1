package unnamed

public object NonceValidator {
    // A nonce is valid when it is non-empty and contains no space.
    @JvmStatic
    public final fun isValidNonce(nonce: String?): Boolean {
        if (nonce == null || nonce.isEmpty()) {
            return false
        }
        // Only the ASCII space is rejected; tabs and other whitespace pass.
        return !(nonce.indexOf(' ') >= 0)
    }

}
