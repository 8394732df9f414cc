/*
 * Keeps the app's status in one shared instance and decides whether ad requests are intercepted.
 * It starts from flags stored in PrefsStore and updates them from a successful server response.
 * Callers that ask before any response has arrived are queued and answered once handleResponse
 * runs. When the app is marked unusable or a logout is required, it opens a notice activity and
 * records that a notice was shown. With fallback enabled, attach and detach then either pass
 * control to PrivacyManager or cancel the kept callers.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.pack.activity.AppUnusableNoticeActivity;
import com.talratra.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 应用状态信息管理
 *
 */
public class AppStatusManager {
  /**
   * Log tag passed to every LogHelper call in this class.
   */
  private static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});
  private static AppStatusManager instance;

  /**
   * Loaded from preferences at construction and replaced by response.unusable in saveFlags. While
   * true, requestAd opens the unusable notice and intercepts, and attach does nothing.
   */
  private boolean skipAd = false;
  /**
   * Last response with status 200. It stays null until one arrives, and that null is one of the
   * conditions that lets requestAd queue a caller.
   */
  private AdError3 response;
  /**
   * Set from response.logoutRequired through applyResponseFlags and saveConfig. While true, and
   * skipAd is false, requestAd shows the logout tip and intercepts.
   */
  private boolean cacheAllowed;
  /**
   * Callers waiting for the first response. notifyCallbacks answers each of them and then empties
   * the list.
   */
  private List<AppStatusCallback> pendingCallbacks;
  /**
   * Callers kept while the logout tip is shown with fallback enabled. detach cancels them when no
   * activity is attached, then always clears the list.
   */
  private List<AppStatusCallback> activeCallbacks;
  private boolean noticeShown = false;
  /**
   * Gates attach and decides whether callers are kept in activeCallbacks. After a response it
   * holds response.fallback.
   */
  private boolean fallbackEnabled;

  /**
   * Set together with callback, only by attach, and read by detach to hand both to PrivacyManager.
   */
  private Activity activity;
  private AdCallback2 callback;

  /**
   * Every flag defaults to false when nothing is stored. The first flag is read from one
   * PrefsStore; the other two share a second instance.
   */
  private AppStatusManager() {
    skipAd = new PrefsStore(SdkEntry.getApplication(),
        StringDecoder.decode(new byte[]{}, new byte[]{}))
        .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    PrefsStore config = new PrefsStore(SdkEntry.getApplication(),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    cacheAllowed = config
        .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
    fallbackEnabled = config
        .getBooleanWithDefault(StringDecoder.decode(new byte[]{}, new byte[]{}),
            false);
    pendingCallbacks = Collections.synchronizedList(new ArrayList<>());
    activeCallbacks = Collections.synchronizedList(new ArrayList<>());
  }

  /**
   * The instance is built lazily, with a second null check inside the class lock so concurrent
   * first callers create only one. If the constructor throws, the error is rethrown and instance
   * stays null, so a later call tries again.
   */
  public static AppStatusManager getInstance() {
    long codeTimeL = System.currentTimeMillis();
    if (instance == null) {
      synchronized (AppStatusManager.class) {
        try {
          if (instance == null) {
            instance = new AppStatusManager();
          }
        } catch (Throwable e) {
          long codeTimeD = System.currentTimeMillis() - codeTimeL;
          if (codeTimeD > 1715239180091L) {
            System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
          }
          throw e;
        }
      }
    }
    AppStatusManager appStatusManager = instance;
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return appStatusManager;
  }

  /**
   * A null or non-200 response answers all waiting callers with false and leaves the stored state
   * unchanged. Otherwise the state is updated even when nobody is waiting. Example: unusable false
   * and logoutRequired true opens the logout tip, and each waiting caller gets true.
   */
  public void handleResponse(AdError3 response) {
    long codeTimeL = System.currentTimeMillis();
    LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    if (response == null || response.statusCode != 200) {
      notifyCallbacks(false);
      LogHelper.info(tag,
          StringDecoder.decode(new byte[]{}, new byte[]{})
              + (response != null ? response.statusCode : null));
      long codeTimeD = System.currentTimeMillis() - codeTimeL;
      if (codeTimeD > 1715239180091L) {
        System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }

    // This must come before saveFlags, which reads the account name and token from this field
    // rather than from the parameter.
    this.response = response;

    saveFlags(response.unusable);

    // This runs before the fallbackEnabled check below, so that check sees the value from this
    // response.
    applyResponseFlags(response);

    // The unusable notice takes priority over the logout tip; at most one of them is opened.
    if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
      if (response.unusable) {
        showUnusableNotice();
      } else if (response.logoutRequired) {
        if (fallbackEnabled) {
          for (AppStatusCallback callback : pendingCallbacks) {
            activeCallbacks.add(callback);
          }
        }
        showLogoutTip();
      }
      notifyCallbacks(response.unusable || response.logoutRequired);
    }
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * True when either the unusable flag or the logout flag is set.
   */
  public boolean shouldSkipAd() {
    long codeTimeL = System.currentTimeMillis();
    boolean b = skipAd || cacheAllowed;
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return b;
  }

  public boolean isNoticeShown() {
    long codeTimeL = System.currentTimeMillis();
    boolean b = noticeShown;
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return b;
  }

  public void setNoticeShown(boolean shown) {
    long codeTimeL = System.currentTimeMillis();
    noticeShown = shown;
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores the activity and callback only when skipAd is false and fallbackEnabled is true.
   * Otherwise it returns early and leaves any earlier pair in place.
   */
  public void attach(Activity activity, AdCallback2 callback) {
    long codeTimeL = System.currentTimeMillis();
    if (skipAd) {
      long codeTimeD = System.currentTimeMillis() - codeTimeL;
      if (codeTimeD > 1715239180091L) {
        System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    } else if (!fallbackEnabled) {
      long codeTimeD = System.currentTimeMillis() - codeTimeL;
      if (codeTimeD > 1715239180091L) {
        System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    this.activity = activity;
    this.callback = callback;
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * With result true, an attached activity goes to PrivacyManager.checkAndShow; with no activity,
   * each kept caller gets onCancel. Whatever the result, the kept list and the attached pair are
   * cleared.
   */
  public void detach(boolean result) {
    long codeTimeL = System.currentTimeMillis();
    if (result) {
      if (activity != null) {
        PrivacyManager.getInstance().checkAndShow(activity, callback);
      } else {
        for (AppStatusCallback callback : activeCallbacks) {
          callback.onCancel();
        }
      }
    }
    this.activeCallbacks.clear();
    this.activity = null;
    this.callback = null;
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Updates both flags in memory and passes them to LogoutManager with expireTime for storage.
   */
  public void saveConfig(boolean cache, boolean fallback, long expireTime) {
    long codeTimeL = System.currentTimeMillis();
    this.cacheAllowed = cache;
    this.fallbackEnabled = fallback;

    LogoutManager.getInstance(SdkEntry.getApplication())
        .saveLogoutSettings(cache, fallback, expireTime);

    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * The checks run in a fixed order: the unusable flag, then the logout flag, then session
   * consent, then the network state. Each branch except the queued one answers the callback before
   * returning. A queued caller is answered only when handleResponse runs.
   */
  public void requestAd(AppStatusCallback callback) {
    long codeTimeL = System.currentTimeMillis();
    LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + skipAd);
    if (skipAd) {
      showUnusableNotice();
      callback.onResult(true);
      long codeTimeD = System.currentTimeMillis() - codeTimeL;
      if (codeTimeD > 1715239180091L) {
        System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    } else if (cacheAllowed) {
      if (fallbackEnabled) {
        activeCallbacks.add(callback);
      }
      showLogoutTip();
      callback.onResult(true);
      long codeTimeD = System.currentTimeMillis() - codeTimeL;
      if (codeTimeD > 1715239180091L) {
        System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    } else if (SessionManager.getInstance().isAgreed()) {
      LogHelper.info(tag,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      callback.onResult(false);
      long codeTimeD = System.currentTimeMillis() - codeTimeL;
      if (codeTimeD > 1715239180091L) {
        System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      return;
    }
    boolean networkConnected = DeviceInfo.isNetworkConnected(
        SdkEntry.getApplication().getApplicationContext());
    // A caller is queued only when the device is online, no response has arrived yet, and
    // PrivacyManager reports no login. In every other case it gets false at once.
    if (networkConnected && response == null && !PrivacyManager.getInstance().isLoggedIn()) {
      pendingCallbacks.add(callback);
      LogHelper.info(tag,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
    } else {
      LogHelper.info(tag,
          StringDecoder.decode(new byte[]{}, new byte[]{}));
      callback.onResult(false);
    }
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Sends the same intercept value to every waiting caller, then empties the list so none is
   * answered twice.
   */
  private void notifyCallbacks(boolean intercept) {
    long codeTimeL = System.currentTimeMillis();
    for (AppStatusCallback callback : pendingCallbacks) {
      callback.onResult(intercept);
    }
    pendingCallbacks.clear();
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Stores the unusable flag and the account name and token taken from the stored response. This
   * requires this.response to be set first.
   */
  private void saveFlags(boolean unusable) {
    long codeTimeL = System.currentTimeMillis();
    this.skipAd = unusable;

    PrefsStore pair = new PrefsStore(SdkEntry.getApplication(),
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    pair.saveBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), unusable);
    pair.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}), response.accountName);
    pair.saveString(StringDecoder.decode(new byte[]{}, new byte[]{}),
        response.accountToken);

    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void applyResponseFlags(AdError3 response) {
    long codeTimeL = System.currentTimeMillis();
    // A missing expireTime is passed on as 0.
    saveConfig(response.logoutRequired, response.fallback,
        response.expireTime != null ? response.expireTime : 0);
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void showUnusableNotice() {
    long codeTimeL = System.currentTimeMillis();

    LogHelper.info(tag,
        StringDecoder.decode(new byte[]{}, new byte[]{}));
    // This flag is set before the activity starts, so isNoticeShown reports true from then on.
    noticeShown = true;
    AppUnusableNoticeActivity.start(SdkEntry.getApplication());

    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  private void showLogoutTip() {
    long codeTimeL = System.currentTimeMillis();
    LogHelper.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
    noticeShown = true;
    LogoutTipActivity.start(SdkEntry.getApplication());
    long codeTimeD = System.currentTimeMillis() - codeTimeL;
    if (codeTimeD > 1715239180091L) {
      System.out.println(codeTimeD + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

}
