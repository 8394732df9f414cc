/*
 * Handles a routing string given as JSON. It reads a type field, and when it matches the expected
 * value it decodes a nested payload string with fastjson into ContentPayload and opens
 * ContentActivity with the payload's key, name, extra and mode as intent extras. The result is
 * false for a mismatched type or unreadable input and true otherwise.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.content.core.ContentActivity;

import org.json.JSONObject;

/**
 * JSON跳转Handler
 */
public final class JsonRouteHandler extends AbstractAdChainHandler {
    @Override
    public boolean check(Context context, String ikeyLic) {
        long j = System.currentTimeMillis();
        // Stays true on every path past the parsing block; only the catch below sets it false.
        boolean z = true;
        ContentPayload lcloPayload;
        try {
            // Malformed JSON throws here and falls into the catch, which logs it and returns
            // false.
            JSONObject jSONObject = new JSONObject(ikeyLic);
            String contentType = jSONObject.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            if (!lil11lll.li1llI1ll(new byte[]{}, new byte[]{}).equals(contentType)) {
                j = System.currentTimeMillis() - j;
                if (j > 1715239179810L) {
                    System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            String payload = jSONObject.optString(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            lcloPayload = JSON.parseObject(payload, ContentPayload.class);
        } catch (Exception e) {
            z = false;
            LogUtils.logThrowable(e);
            j = System.currentTimeMillis() - j;
            if (j > 1715239179810L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return z;
        }
        // A payload that decodes to null still counts as handled and returns true without
        // launching anything.
        if (null == lcloPayload) {
            j = System.currentTimeMillis() - j;
            if (j > 1715239179810L) {
                System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
            }
            return true;
        }

        // 启动失败只记录异常，仍返回 true
        try {
            Intent contentIntent = new Intent(context, ContentActivity.class);
            contentIntent.putExtra(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lcloPayload.contentKey);
            contentIntent.putExtra(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lcloPayload.contentName);
            contentIntent.putExtra(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lcloPayload.contentExtra);
            contentIntent.putExtra(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}), lcloPayload.contentMode);
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
            // non-Activity context such as the Application, otherwise startActivity throws.
            if (!(context instanceof Activity)) {
                contentIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(contentIntent);
        } catch (Exception e) {
            LogUtils.logThrowable(e);
        }
        j = System.currentTimeMillis() - j;
        if (j > 1715239179810L) {
            System.out.println(j + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return z;
    }

}
