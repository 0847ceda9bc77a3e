/*
 * Page-state view model for spot trade, adding nothing to its base class.
 */
package com.ixlatix.app.spot.trade

import com.ixlatix.component.base.viewmodel.PageStateViewModel

class SpotTradeViewModel : PageStateViewModel()
