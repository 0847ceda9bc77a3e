package com.zalmeza.android.fpjs_pro_internal

// codes at or below -1000 are failures; the thrown error carries the offset into its range
context(state: StateHolder) internal val codeOrThrow: () -> Int
	get() =
		{
			val s = state.code()
			if (s <= -2000) {
				// Example: -2003 throws CodedError(3); -1003 throws CodedException(3).
				throw CodedError(-(s + 2000))
			} else if (s <= -1000) {
				throw CodedException(-(s + 1000))
			}
			s
		}
