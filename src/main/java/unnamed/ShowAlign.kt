package unnamed

/** Which side of its anchor an onboarding balloon shows on. */
enum class ShowAlign { Top, Bottom, Right, Left }
