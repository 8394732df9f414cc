/*
 * Gives an empty body to each Interceptor2 callback it overrides, so a subclass can override only
 * the session, page, event, error, crash or lifecycle hooks it needs. Each method still runs the
 * same timing wrapper: it records the start time, and in finally prints the elapsed milliseconds
 * only when they exceed a fixed constant. The class holds no fields, so one instance can be shared
 * and its callbacks can be called in any order.
 */
package unnamed;

import java.util.Map;

/**
 * 默认适配器，方便派生类只重写需要的方法
 */
public class ReportListenerAdapter implements Interceptor2 {
    /**
     * Ignores params; a subclass that overrides this method need not call super, because the base
     * does nothing.
     */
    @Override
    public void onSessionStart(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        // The try block is empty, so the finally block times only the call itself, which is close
        // to zero milliseconds.
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onSessionEnd(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * eventType, eventId and params are all ignored here; overriding onEvent is the only way to
     * react to individual events.
     */
    @Override
    public void onEvent(int eventType, String eventId, Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onPageStart(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Pairs with onPageStart; since neither keeps state, a subclass that matches starts to ends
     * must track that itself.
     */
    @Override
    public void onPageEnd(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores params; unlike onCrash, this hook receives only the params map and no exception
     * object.
     */
    @Override
    public void onError(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onCrash(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * onLaunch, onResume and onPause are separate no-op hooks, so a subclass overriding one does
     * not receive the others.
     */
    @Override
    public void onLaunch(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public void onResume(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Ignores params, like every other callback in this class.
     */
    @Override
    public void onPause(Map<String, Object> params) {
        long $start = System.currentTimeMillis();
        try {
        }finally {
            long $end = System.currentTimeMillis();
            if ($end - $start > 1715239185356L) {
                System.out.println($end - $start + MethodNameSaver.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
