package com.vincent.loan.bean.other;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 消息通知是否已读
 */
@Entity /*本bean只是做唯一Id判断是否已读*/
public class ReadNotice {

    @Id(autoincrement = true)
    private long id; /*唯一*/

    public ReadNotice(long id) {
        this.id = id;
    }
    @Generated(hash = 1319261692)
    public ReadNotice() {
    }
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
