/*
 * Chains ad handlers so one placement id is offered to each in turn: show asks this handler's
 * check first and, on false, forwards the same context and id to the next linked handler.
 */
package unnamed;

import android.content.Context;

/**
 * 抽象广告拦截处理者
 */
public abstract class AbstractAdChainHandler implements AdChainHandler {

    /**
     * 下一个处理者
     */
    public AdChainHandler next;

    @Override
    public void setNext(AdChainHandler next) {
        this.next = next;
    }

    @Override
    public AdChainHandler getNext() {
        return next;
    }

    @Override
    public boolean show(Context context, String posId) {
    if (check(context, posId)) {
        return true;
        }
        // A null next ends the chain with false.
        return next != null && next.show(context, posId);
    }

    /**
     * 检查处理条件，由子类实现。
     * 如果返回 false，则传递到下个处理者
     *
     * @param context 上下文对象
     * @param posId   广告位 id
     * @return 是否由当前处理者处理
     */
    public abstract boolean check(Context context, String posId);

}
