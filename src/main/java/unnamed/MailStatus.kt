package unnamed

/** What the shell learns about the signed-in user's e-mail: NoMail asks them to register one. */
enum class MailStatus { NoMail }
