package com.syvetor.drama.video;

/** A video of the own list that has been shown, with the order it was shown in. */
public class AlreadyResumeVideoBean {

    private final String id;
    private final long order;

    public AlreadyResumeVideoBean(String id, long order) {
        this.id = id;
        this.order = order;
    }

    public String getId() {
        return id;
    }

    public long getOrder() {
        return order;
    }
}
