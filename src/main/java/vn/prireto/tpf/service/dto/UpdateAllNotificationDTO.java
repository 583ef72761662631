/*
 * Carries a list of notification ids and one read flag to apply to all of them. The flag is an
 * Integer, so it may be absent (null) as well as set.
 */
package vn.prireto.tpf.service.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A DTO for setting the read state of several notifications.
 */
public class UpdateAllNotificationDTO implements Serializable {

    private List<Long> ids;

    private Integer isRead;

    public List<Long> getIds() {
        return ids;
    }

    public void setIds(List<Long> ids) {
        this.ids = ids;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    @Override
    public String toString() {
        return "UpdateAllNotificationDTO{" +
            "ids=" + getIds() +
            ", isRead=" + getIsRead() +
            "}";
    }
}
