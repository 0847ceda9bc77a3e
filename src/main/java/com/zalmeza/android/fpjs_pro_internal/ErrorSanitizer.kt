/*
 * Strips credentials, tokens, private addresses, query strings and socket suffixes from throwable
 * messages and attribute lists. sanitizeMessage applies an ordered chain of regex replacements and
 * then truncates. describeChain, findErrorCode and sanitizeThrowable each walk up to four links of
 * a cause chain. summarizeEntries escapes attribute values, then shrinks the text toward a length
 * limit in three stages: dropping low-priority entries, shortening long values, then cutting hard.
 */
package com.zalmeza.android.fpjs_pro_internal

internal object ErrorSanitizer {
	private val newlinePattern = Regex("""[\r\n\t]+""")
	private val socketSuffixPattern = Regex(""" from /\S+ \(port \d+\)""")
	private val privateIpv4Pattern =
		Regex("""\b(?:10|127|192\.168|169\.254|172\.(?:1[6-9]|2\d|3[01]))(?:\.\d{1,3}){1,3}\b""")
	private val privateIpv6Pattern = Regex("""(?i)\b(?:fe80|fc[0-9a-f]{2}|fd[0-9a-f]{2}):[0-9a-f:%.\w]*""")
	private val queryStringPattern = Regex("""\?[^\s"']*""")
	private val urlUserinfoPattern = Regex("""(?i)\b([a-z][a-z0-9+.-]*://)[^\s/?#@]+@""")
	private val authHeaderPattern = Regex("""(?i)\b(proxy-authorization|authorization)(\s*[:=]\s*)[^\r\n]*""")
	private val bearerTokenPattern = Regex("""(?i)\b(bearer)\s+[A-Za-z0-9._~+/=-]{16,}""")
	private val secretKeyValuePattern =
		Regex("""(?i)\b(api[_-]?key|access[_-]?token|refresh[_-]?token|token|password|passwd|secret|cookie)(\s*[:=]\s*)[^\s,;&]+""")
	private val jsonSecretPattern =
		Regex(
			"""(?i)"(api[_-]?key|access[_-]?token|refresh[_-]?token|token|password|passwd|secret|cookie|proxy-authorization|authorization)"(\s*:\s*)(?:"(?:[^"\\]|\\.)*"?|[^,}\]\s]+)"""
		)
	private val errorCodeNamePattern = Regex("""\b(EAI_[A-Z]+|E[A-Z]{3,15})\s*\(""")

	fun sanitizeMessage(message: String, maxLength: Int): String {
		// Order matters here: authHeaderPattern redacts up to the line end, so it runs before
		// newlines become spaces. In "Authorization: x\nretry", " retry" survives; after
		// collapsing, the whole tail would be swallowed.
		val sanitized =
			message
				.replace(jsonSecretPattern, "\"$1\"$2\"<redacted>\"")
				.replace(authHeaderPattern, "$1$2<redacted>")
				.replace(newlinePattern, " ")
				.replace(urlUserinfoPattern, "$1<redacted>@")
				.replace(bearerTokenPattern, "$1 <redacted>")
				.replace(secretKeyValuePattern, "$1$2<redacted>")
				.replace(socketSuffixPattern, "")
				.replace(privateIpv4Pattern, "<local>")
				.replace(privateIpv6Pattern, "<local>")
				.replace(queryStringPattern, "")
				.trim()
		if (sanitized.length <= maxLength) return sanitized
		// The ellipsis adds one character beyond maxLength: with maxLength 5, "abcdefg" becomes
		// "abcde…".
		return sanitized.take(maxLength) + "…"
	}

	/**
	 * Scans from the outermost link inward and returns the first match. The name must be followed
	 * by "(", as in "ECONNREFUSED (" or "EAI_AGAIN (".
	 */
	fun findErrorCode(throwable: Throwable): String? {
		for (link in chain(throwable)) {
			val message = link.message ?: continue
			val code = errorCodeNamePattern.find(message)?.groupValues?.get(1) ?: continue
			return code
		}
		return null
	}

	fun describeChain(throwable: Throwable, maxLinkMessageLength: Int): String {
		val links = chain(throwable)
		return links.mapIndexed { index, link ->
			val className = link.javaClass.simpleName.ifEmpty { link.javaClass.name }
			// The innermost link, usually the root cause, gets 200 characters whatever
			// maxLinkMessageLength is.
			val maxLength = if (index == links.lastIndex) 200 else maxLinkMessageLength
			val rawMessage = link.message
			val linkMessage =
				rawMessage
					?.let { sanitizeMessage(it, maxLength) }
					?.takeIf { it.isNotEmpty() }
			// A message that sanitizes to empty shows the bare class name.
			if (linkMessage != null) "$className($linkMessage)" else className
		}.joinToString(" caused by ")
	}

	fun summarizeEntries(
		prefix: String?,
		entries: List<Attribute>,
		maxLength: Int,
	): String {
		val normalizedPrefix = prefix ?: ""
		val sanitizedEntries =
			entries
				.filter { it.value.isNotBlank() }
				.map {
					val v =
						it.value
							.replace(newlinePattern, " ")
							.replace(';', ',')
							.replace('[', '(')
							.replace(']', ')')
							.replace('<', '(')
							.replace('>', ')')
							.replace("\${", "\$(")
							.trim()
					Attribute(it.name, if (v.length > 500) v.take(500) + "…" else v, it.priority)
				}
				.toMutableList()
		// With no non-blank values the prefix comes back alone, without brackets.
		if (sanitizedEntries.isEmpty()) return normalizedPrefix

		fun joinHeaderAndEntries() = normalizedPrefix + " [" + sanitizedEntries.joinToString("; ") { "${it.name}=${it.value}" } + "]"

		var result = joinHeaderAndEntries()

		// drop the last entry of the lowest priority while that priority is below 9
		while (result.length > maxLength && sanitizedEntries.isNotEmpty()) {
			val worstPriority = sanitizedEntries.minOf { it.priority }
			// Entries at priority 9 or above are never dropped; shrinking moves on to shortening
			// values.
			if (worstPriority >= 9) break
			sanitizedEntries.removeAt(sanitizedEntries.indexOfLast { it.priority == worstPriority })
			result = joinHeaderAndEntries()
		}

		while (result.length > maxLength) {
			val longestIndex = sanitizedEntries.indices
				.filter { sanitizedEntries[it].value.length > 17 }
				.maxByOrNull { sanitizedEntries[it].value.length }
			if (longestIndex != null) {
				val entry = sanitizedEntries[longestIndex]
				val excess = result.length - maxLength
				// Example: with excess 10 and a 40-character value, 29 characters plus "…" remain,
				// removing exactly 10. The floor of 16 leaves 17 characters, which the >17 filter
				// skips next time, so the loop ends.
				val keepLength = maxOf(16, entry.value.length - excess - 1)
				sanitizedEntries[longestIndex] = Attribute(entry.name, entry.value.take(keepLength) + "…", entry.priority)
				result = joinHeaderAndEntries()
			} else {
				break
			}
		}

		if (result.length > maxLength && maxLength > normalizedPrefix.length + 2) {
			// The cut keeps a closing "…]" and yields exactly maxLength characters. The guard
			// ensures the cut lands past the prefix.
			result = result.take(maxLength - 2) + "…]"
		}
		return result
	}


	fun sanitizeThrowable(throwable: Throwable?): Throwable? {
		if (throwable == null) {
			return null
		}

		return try {
			// The comparison ignores whitespace-only differences, so a message that merely
			// contained newlines does not force a copy. Int.MAX_VALUE prevents truncation from
			// counting as a change.
			val needsCopy =
				chain(throwable).any { link ->
					link.message?.let { raw ->
						sanitizeMessage(raw, Int.MAX_VALUE) != raw.replace(newlinePattern, " ").trim()
					} ?: false
				}
			if (needsCopy) {
				// The copy keeps the outer stack trace, but the causes are flattened into one
				// message and the original class survives only as text.
				SanitizedThrowable(describeChain(throwable, 200)).also {
					it.stackTrace = throwable.stackTrace
				}
			} else {
				throwable
			}
		} catch (e: Throwable) {
			// If sanitizing itself fails, only the simple class name is reported.
			SanitizedThrowable(throwable.javaClass.simpleName)
		}
	}

	private fun chain(throwable: Throwable): List<Throwable> {
		// At most four links are kept, the throwable plus three causes, which also bounds a cyclic
		// cause chain.
		return generateSequence(throwable) { it.cause }.take(4).toList()
	}
}

// Stands in for a throwable whose messages were redacted; it carries only the sanitized text.
private class SanitizedThrowable(message: String) : Throwable(message)
