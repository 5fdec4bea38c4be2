/*
 * Holds three nested beans (config, config_biz and version) with getters only, so the private
 * fields stay null unless set reflectively.
 */
package com.welrenor.cp.net.payload;

import com.welrenor.cp.net.payload.bean.ConfigBean;
import com.welrenor.cp.net.payload.bean.ConfigBizBean;
import com.welrenor.cp.net.payload.bean.VersionBean;

public class ConfigPayload extends BasePayload {

    private ConfigBean config;
    private ConfigBizBean config_biz;
    /**
     * A VersionBean object, unlike the String version in CPAddressConfigPayload.
     */
    private VersionBean version;

    public ConfigBean getConfig() {
        return config;
    }

    public ConfigBizBean getConfig_biz() {
        return config_biz;
    }

    public VersionBean getVersion() {
        return version;
    }
}
