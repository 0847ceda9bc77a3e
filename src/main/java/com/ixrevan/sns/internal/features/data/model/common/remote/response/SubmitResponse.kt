/*
 * Declares no fields; SubmitResponseMapper turns each instance into a new SubmitResult.
 */
package com.ixrevan.sns.internal.features.data.model.common.remote.response

class SubmitResponse
