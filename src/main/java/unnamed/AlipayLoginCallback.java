package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

/** The answer of an Alipay authorisation ({@link AlipayAuthHelper}): the user's Alipay ids, a cancel or an error. */
public interface AlipayLoginCallback {

    void onSuccess(AlipayAuthBean bean);

    void onCancel();

    void onError(String message);
}
