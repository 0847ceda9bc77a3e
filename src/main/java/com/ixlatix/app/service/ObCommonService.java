/*
 * Extends MTCommonService without adding or overriding any member, so it behaves exactly like its
 * parent.
 */
package com.ixlatix.app.service;

import com.brinomex.privates.common.component.MTCommonService;

public class ObCommonService extends MTCommonService {
}
