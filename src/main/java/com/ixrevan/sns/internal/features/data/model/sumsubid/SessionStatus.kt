/*
 * An empty type returned by SumsubIdService.getSession; it holds no fields.
 */
package com.ixrevan.sns.internal.features.data.model.sumsubid

class SessionStatus
