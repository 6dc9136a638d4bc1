package unnamed

/** Handed to the More tab's view model, which keeps it for moderator-only entries (none are listed now). */
class IsModeratorUserUseCase
