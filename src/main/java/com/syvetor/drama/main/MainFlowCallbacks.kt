package com.syvetor.drama.main

// The presenter and its flow callbacks name these callbacks; each is a callback class of this
// package under its own name (same constructor, same function type, same work).

internal typealias RequestTabCallback = DramaMainPresenterRequestTab11
internal typealias StartMainFlowWithdrawGuide = MainFlowCodeCallback
internal typealias StartMainFlowNewUserRedPocket = MainFlowInvoker
internal typealias FloatWindowGuideCallback = FloatWindowCallback
internal typealias PreLoadDramaCallback = PreLoadIntCallback
internal typealias LotteryVersionCallback = PreLoadTwoArgCallback
internal typealias ReceiveAwardSuccess = DramaMainPresenterReceiveAward1
internal typealias ReceiveAwardFailure = DramaMainPresenterReceiveAward2
internal typealias InnerScreenAdLoadedCallback = NewUserAdLoadedCallback

// Red-pocket flow by withdraw-guide code (UserUtil.needShowNewUserRedPocket)
internal typealias RedPocketCodeAction = WithdrawGuideCallback
internal typealias NewUserRedPocketLoad = NewUserLoadingCallback
internal typealias NewUserRedPocketAction = AltNewUserLoadingCallback
internal typealias NewUserRedPocketRetry = NewUserDialogCallback
internal typealias RedPocketNoOp = DramaMainPresenterStartMainFlow111

// The new-user interstitial: shown or not (onResult), closed (onTimeout), timed out (startTimer)
internal typealias MainFlowAdSuccess = NewUserResultCallback
internal typealias AdShownCallback = NewUserResultCallback
internal typealias RedPocketLoadingCallback = RedPocketResultCallback
internal typealias AltAdShownCallback = RedPocketResultCallback
internal typealias MainFlowAdFailure = NewUserDialogDelayCallback
internal typealias AdFailedCallback = NewUserDialogDelayCallback
internal typealias RedPocketTimeoutCallback = RedPocketDelayedShowAction
internal typealias AltAdFailedCallback = RedPocketDelayedShowAction
internal typealias MainFlowAdTimeout = RedPocketFallbackAction
internal typealias TimerCallback = RedPocketFallbackAction
internal typealias AltTimerCallback = RedPocketFallbackAction
