/*
 * Holds a funding rate with its timestamp, alongside the display strings showTime and showRate,
 * which are set separately.
 */
package com.ixlatix.mvp.model.entity.contract;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesFundingRateEntity {

    private String rate;
    private long timestamp;
    private String showTime;
    private String showRate;
}
