/*
 * Holds no state; SubmitResponseMapper produces one for every submit response.
 */
package com.ixrevan.sns.internal.features.data.model.common

class SubmitResult
