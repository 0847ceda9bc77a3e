/*
 * Progress state of one reward step, as the step view draws it.
 */
package com.ixlatix.app.home.rewards

enum class StepState { TODO, CURRENT, DONE }
