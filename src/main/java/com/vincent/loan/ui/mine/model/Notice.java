/*
 * Plain record for one notice: title, creation time and content, each stored as a string exactly
 * as supplied, with no validation or formatting.
 */
package com.vincent.loan.ui.mine.model;

public class Notice {

    // 标题
    private String title;
    // 创建时间
    private String createTime;
    // 内容
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}
