/*
 * Pairs a host with its list of pin strings; AppOriginalConfig keeps a list of these in
 * httpsCertDomain.
 */
package com.ixlatix.appconfig.data;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class DomainPinModel {
    public String host;
    public List<String> pin;
}
