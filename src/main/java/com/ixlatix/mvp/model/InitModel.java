/*
 * Model with no request methods of its own: it holds the repository manager through BaseModel plus
 * Gson and Application, and onDestroy runs the base teardown before clearing those two references.
 */
package com.ixlatix.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.mvp.BaseModel;

import app.cache.result.RepositoryManager;

import app.contract.EmptyModel;

/**
 * 初始化阶段处理器
 */
public class InitModel extends BaseModel implements EmptyModel {

	private Gson mGson;
	private Application mApplication;

	public InitModel(RepositoryManager repositoryManager, Gson gson, Application application) {
		super(repositoryManager);
		this.mGson = gson;
		this.mApplication = application;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		this.mGson = null;
		this.mApplication = null;
	}
}
