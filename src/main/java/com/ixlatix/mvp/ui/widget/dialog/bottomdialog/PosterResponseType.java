/*
 * Gives Gson the full generic type of a template response, a BaseJson wrapping a list of
 * AppActivityConfigResponse.
 */
package com.ixlatix.mvp.ui.widget.dialog.bottomdialog;

import com.google.gson.reflect.TypeToken;
import com.ixlatix.mvp.model.entity.AppActivityConfigResponse;
import com.ixlatix.mvp.model.entity.BaseJson;

import java.util.List;

class PosterResponseType extends TypeToken<BaseJson<List<AppActivityConfigResponse>>> {
}
