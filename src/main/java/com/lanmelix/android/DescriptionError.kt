/*
 * DescriptionError passes only a description, by name, so the base's other parameters keep their
 * defaults.
 */
package com.lanmelix.android

class DescriptionError(description: String) : Error(description = description)
