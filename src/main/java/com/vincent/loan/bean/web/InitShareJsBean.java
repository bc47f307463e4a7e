/*
 * Hybrid bridge payload holding a share title, description, link and target channel. Only link has
 * a setter, and the class itself assigns none of the other three fields, so they are set outside
 * this class, if at all.
 */
package com.vincent.loan.bean.web;

import com.vincent.loan.hybrid.HybridUrlBean;

/**
 * 分享内容
 */
public class InitShareJsBean extends HybridUrlBean {

    private String title;
    private String desc;
    private String link;
    private String shareBy; /*直接分享到第几个渠道，空时弹出分享框*/

    public InitShareJsBean(String input) {
        super(input, InitShareJsBean.class);
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getShareBy() {
        return shareBy;
    }
}
