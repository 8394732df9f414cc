package unnamed

/** Posted on the event bus to the play screen: type -1 shows a loading hint that hides itself. */
class PlayProgressEvent {
    var type: Int = 0
    var hint: String = ""
}
