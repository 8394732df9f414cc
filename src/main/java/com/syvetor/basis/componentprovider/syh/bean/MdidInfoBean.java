package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The device identifiers of the MSA (mobile security alliance) SDK: OAID and CDID, each null
 * when unknown.
 */
public class MdidInfoBean {

    private String oaid;
    private String cdid;

    public MdidInfoBean(String oaid, String cdid) {
        this.oaid = oaid;
        this.cdid = cdid;
    }

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
