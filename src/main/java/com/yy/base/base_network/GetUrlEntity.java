/*
 * Holds the two address parts from the URL check; with no setters or constructor, only reflective
 * parsing fills them, and otherwise both stay null.
 */
package com.yy.base.base_network;

/**
 * The URL check's answer; the API base is pact_url followed by domain_url.
 */
public class GetUrlEntity {
    private String pact_url;
    private String domain_url;

    public String getPact_url() {
        return pact_url;
    }

    public String getDomain_url() {
        return domain_url;
    }
}
