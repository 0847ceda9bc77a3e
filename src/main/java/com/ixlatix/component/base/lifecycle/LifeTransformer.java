/*
 * Converter for Observable.as that turns a source Observable into a scope-bound LifeObservable.
 */
package com.ixlatix.component.base.lifecycle;

import io.reactivex.ObservableConverter;

public interface LifeTransformer<T> extends ObservableConverter<T, LifeObservable<T>> {

}
