/*
 * Pairs a symbol with its list of depth step values, kept as strings.
 */
package com.ixlatix.mvp.model.entity.contract;

import java.util.List;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class FuturesErrorDepthStepEntity {

    private String symbol;
    private List<String> stepList;

}
