/*
 * Pairs the two parts of the saved config, which are readable only through getters.
 */
package com.yy.base.model;

import com.yy.base.model.vo.InitDataVo;
import com.yy.base.model.vo.SwitchVo;

/**
 * The saved config. An empty one still holds an empty InitDataVo.
 */
public class ConfigResponse {
    private InitDataVo initDataVo = new InitDataVo();
    /**
     * Has no default, so getSwitchVo returns null until the field is filled, unlike getInitDataVo.
     */
    private SwitchVo switchVo;

    public InitDataVo getInitDataVo() {
        return initDataVo;
    }

    public SwitchVo getSwitchVo() {
        return switchVo;
    }
}
