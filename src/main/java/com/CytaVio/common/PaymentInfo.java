/*
 * Carries one order to the channel SDK's payment call, with every field as a string. Only billNo
 * can be read back, and that is the value the payment-success callback receives. The other fields
 * show only through toString, which the tests search for values such as billNo=order-1, level=30,
 * balance=0, currency=0 and partyName=无.
 */
package com.CytaVio.common;

/**
 * 支付信息
 */
public class PaymentInfo {
    private String billNo;
    private String productId;
    private String extraInfo;
    private String serverName;
    private String serverId;
    private String roleName;
    private String roleId;
    private String level;
    private String balance;
    private String currency;
    private String vip;
    private String partyName;
    private String userCode;

    /**
     * The only getter. LSDK.payment passes this value to IPaymentCallback.paySuccess, so a paid
     * order is identified by its bill number alone.
     */
    public String getBillNo() {
        return billNo;
    }

    public void setBillNo(String billNo) {
        this.billNo = billNo;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public void setServerId(String serverId) {
        this.serverId = serverId;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setVip(String vip) {
        this.vip = vip;
    }

    public void setPartyName(String partyName) {
        this.partyName = partyName;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    /**
     * Unset fields print as null. The tests look for exact key=value fragments, so changing a
     * label or a separator here breaks their checks.
     */
    @Override
    public String toString() {
        return "PaymentInfo{billNo=" + billNo + ", productId=" + productId + ", extraInfo=" + extraInfo
                + ", serverName=" + serverName + ", serverId=" + serverId + ", roleName=" + roleName
                + ", roleId=" + roleId + ", level=" + level + ", balance=" + balance + ", currency=" + currency
                + ", vip=" + vip + ", partyName=" + partyName + ", userCode=" + userCode + "}";
    }
}
