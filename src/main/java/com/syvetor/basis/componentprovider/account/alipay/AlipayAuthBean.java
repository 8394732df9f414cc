package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The result of an Alipay authorisation: the user's open id and user id, sent on to the login request.
 */
public class AlipayAuthBean {

    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
