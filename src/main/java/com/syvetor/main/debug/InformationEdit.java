/*
 * Keeps a debug reward amount as a string under one key in MediaStoreStringCache. getRewardAmount
 * reads it back, with an empty string when none is stored. The edit row shows the stored value and
 * saves whatever is entered. create, getEditItem and getDebugModel all build on the same row.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.rentetro.chyk.R;
import com.talratra.guang.debugtools.model.DebugModel;
import com.talratra.guang.debugtools.model.subitem.DebugModelItem;
import com.talratra.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.MediaStoreStringCache;

/**
 * The debug panel's test values: the reward amount a debug build reports for a reward video instead
 * of loading an ad ({@code RewardVideoManager}); empty for none.
 */
public class InformationEdit {

    /**
     * The same key is used for the read in getRewardAmount and the write in onChangeValue.
     */
    private static final String KEY_REWARD_AMOUNT = "debug_reward_amount";

    public static String getRewardAmount() {
        return MediaStoreStringCache.getInstance().getString(KEY_REWARD_AMOUNT, "");
    }

    /** The row that edits the reward amount. */
    public static DebugModelItem create(Activity activity) {
        final String title = activity.getString(R.string.debug_reward_amount);
        final String button = activity.getString(R.string.debug_set);
        return new DebugModelItemEditFac().createEditItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String rightButtonShow() {
                return button;
            }

            @Override
            public String editDialogTitleShow() {
                return title;
            }

            @Override
            public String defaultValue() {
                // The current value is read from the cache each time, so the row shows what was
                // last saved.
                return getRewardAmount();
            }

            @Override
            public boolean onChangeValue(Context context, String value) {
                // The value is stored as typed, empty or not a number alike, and the change is
                // always accepted.
                MediaStoreStringCache.getInstance().putString(KEY_REWARD_AMOUNT, value);
                return true;
            }
        });
    }

    /**
     * Returns the same row as create.
     */
    public static DebugModelItem getEditItem(Activity activity) {
        return create(activity);
    }

    /**
     * A page holding only the reward-amount row.
     */
    public static DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_edit_title))
                .appendItem(create(activity));
    }
}
