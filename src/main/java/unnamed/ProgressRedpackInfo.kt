package unnamed

/** The play screen's name for the progress red packet it binds to DoubleItRedEnvelopeView (one thing: [ProgressRedpackBean]). */
typealias ProgressRedpackInfo = ProgressRedpackBean
