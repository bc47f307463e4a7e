package com.vincent.loan.ui.user.dataModel.receive;

/**
 * 登录信息
 */
public class LoginRec {

    private int userId;
    private String loginName;
    private String token;
    //noPwd 未设置密码
    private String status;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
