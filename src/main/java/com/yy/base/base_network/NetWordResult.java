package com.yy.base.base_network;

import com.yy.base.base_network.new_net.NewNetWordResult;

/**
 * The API's answer: code 0 or 1000 is success, login asks for a new login, data holds the payload.
 */
public class NetWordResult extends NewNetWordResult<Object> {
}
