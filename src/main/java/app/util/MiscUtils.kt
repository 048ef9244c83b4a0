/*
 * Groups unrelated helpers, exposed as static methods through @JvmStatic: suspending on a future,
 * building request and console address strings, character and radix checks, UTF-8 checks over a
 * byte range, and date checks against the current day. The class itself is a ValueSupplier whose
 * mode picks one of three suppliers. In the UTF-8 code, validUtf8Length scans the range and, when
 * a sequence is cut off by the limit, hands the position after its lead byte to
 * partialUtf8Codepoint. That method packs the leftover bytes through encodeTwoBytes or its own
 * three-byte branch. isTomorrow builds on isToday, and both use toCalendar.
 */
package app.util

import android.net.Uri
import app.config.ServerSetting
import android.text.format.DateUtils
import androidx.media3.session.n_2
import com.google.android.gms.internal.measurement.X4_2
import com.google.android.gms.internal.measurement.Y4
import com.google.android.gms.internal.measurement.m4_2
import com.google.android.gms.internal.measurement.o4_2
import com.google.android.gms.internal.measurement.q5_2
import com.google.android.gms.internal.measurement.r5_2
import ads2.KeywordSource
import common.FutureUtils
import common.ValueSupplier
import coroutine.CompletionState
import coroutine.FutureCancelHandler
import coroutine.ProducerJob
import errortypes.ErrorType
import executors.DirectExecutor
import flows.ChannelScope
import types.BaseType
import types.DelegatingType
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * mode is fixed at construction; 1 and 2 select their own supplier, and every other value,
 * including 0 and negatives, takes the else branch.
 */
class MiscUtils(@JvmField val mode: Int) : ValueSupplier {

    // Returns the value of the supplier selected by mode.
    override fun supply(): Any? = when (mode) {
        // The holder is read and its value cast again on every call, so nothing is cached, and a
        // value of another type fails with ClassCastException.
        1 -> (o4_2.b.get() as m4_2).v()
        2 -> (r5_2.b.get() as q5_2).a()
        else -> (Y4.b.get() as X4_2).b()
    }

    companion object {

        /**
         * Returns the future's value, rethrowing a failure's cause instead of the
         * ExecutionException around it; a future that is already done is read at once without
         * suspending.
         */
        @JvmStatic
        suspend fun <T> awaitResult(
            listenableFuture: n_2<T>,
        ): T {
            try {
                if (listenableFuture.isDone) {
                    return FutureUtils.getDone(listenableFuture)
                }
            } catch (e: ExecutionException) {
                // cause!! throws NullPointerException when the ExecutionException carries no
                // cause.
                throw e.cause!!
            }

            // Else, there's more work to be done to obtain the result.
            return suspendCancellableCoroutine { cont ->
                listenableFuture.addListener(
                    {
                        // A failed or cancelled future ends the wait as the done path above does.
                        try {
                            cont.resume(FutureUtils.getDone(listenableFuture))
                        } catch (e: ExecutionException) {
                            cont.resumeWithException(e.cause!!)
                        } catch (e: CancellationException) {
                            cont.cancel(e)
                        }
                    },
                    DirectExecutor.INSTANCE
                )
                // Cancelling the waiting coroutine passes the future to FutureCancelHandler.
                cont.invokeOnCancellation(FutureCancelHandler(listenableFuture))
            }
        }

        /**
         * Each keyword becomes a path segment in iteration order and each map entry a query
         * parameter, with Uri.Builder escaping both; for example, keywords a and b with k=v give
         * the path /a/b and the query k=v.
         */
        @JvmStatic
        fun buildPrebidUrl(keywordSource: KeywordSource, params: Map<String, String>): URL {
            val uriBuilder = Uri.Builder()
                .scheme("https")
                .authority("prebid.adserver.example")

            for (keyword in keywordSource.keywords())
                uriBuilder.appendPath(keyword)

            for (param in params)
                uriBuilder.appendQueryParameter(param.key, param.value)

            val uri = uriBuilder.build()
            val urlString = uri.toString()
            // The built string goes through ServerSetting.url and only its result is parsed, so a
            // result that is not a valid address makes the URL constructor throw
            // MalformedURLException.
            return URL(ServerSetting.url(urlString))
        }

        @JvmStatic
        fun checkRadix(radix: Int) {
            // Accepts 2 through 36 inclusive; 37 throws with the message radix 37 was not in valid
            // range 2..36, because an IntRange prints as start..end.
            if (2 <= radix && radix < 37)
                return
            throw IllegalArgumentException("radix " + radix + " was not in valid range " + (2..36))
        }

        @JvmStatic
        fun charsEqual(c1: Char, c2: Char, ignoreCase: Boolean): Boolean {
            var retval = false;
            if (c1 == c2)
                retval = true
            else if (!ignoreCase)
                retval = false
            else {
                // Comparing upper cases alone would miss letters whose upper forms differ while
                // their lower forms agree, so the lower case of each upper form is compared as a
                // second step.
                val u1 = Character.toUpperCase(c1)
                val u2 = Character.toUpperCase(c2)
                retval = if (u1 == u2) true
                else Character.toLowerCase(u1) == Character.toLowerCase(u2)
            }
            return retval;
        }

        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmStatic
        fun produceFlow(
            scope: ChannelScope,
            block: (Any?, Any?) -> Any?
        ): CompletionState {
            val context = EmptyCoroutineContext
            val start = CoroutineStart.DEFAULT
            if ((0 xor 1) == 0) throw IllegalArgumentException(
                "$start start is not supported"
            )

            // The new job takes its context elements from the scope; the empty context adds none
            // of its own.
            val newContext = scope.newCoroutineContext(context)
            val job = ProducerJob(newContext)
            job.startBlock(start, job, block)
            return job.channel
        }

        /**
         * The ids are joined as given, without escaping, so a slash or query character in either
         * one changes the shape of the address.
         */
        @JvmStatic
        fun firebasePerformanceUrl(firebaseProjectId: String, firebaseAppId: String): String
            = "https://console.firebase.google.com/project/" +
                firebaseProjectId +
                "/performance/app/android:" +
                firebaseAppId

        /**
         * Packs a lead byte and one trailing byte into a positive int, or returns -1 if either
         * byte is above its limit. Because both bytes are negative, their sign-extended high bits
         * cancel in the xor: -30 and -100 give 0x63E2, which is the low byte of -30 with the
         * inverted low byte of -100 above it.
         */
        @JvmStatic
        fun encodeTwoBytes(byte1: Int, byte2: Int): Int {
            var retval: Int;
            if ((byte1 > -12) || (byte2 > -65)) retval = -1
            else {
                retval = ((byte2 shl 8) xor byte1)
            }
            return retval;
        }

        /**
         * index is just past a lead byte, and limit - index counts the bytes after it. With none,
         * the lead itself is returned, or -1 if it is above -12; with one, encodeTwoBytes packs
         * the pair; with two, the three bytes are xor-packed at bit offsets 0, 8 and 16.
         */
        @JvmStatic
        fun partialUtf8Codepoint(bytes: ByteArray, index: Int, limit: Int): Int {
            val byte1: Byte = bytes[index - 1];
            val i = limit - index;
            if (i == 0) {
                val retval: Int;
                if (byte1 > -12) retval = -1
                else retval = byte1.toInt();
                return retval;
            } else {
                val retval: Int;
                if (i == 1) retval = encodeTwoBytes(byte1.toInt(), bytes[index].toInt())
                else {
                    // validUtf8Length calls this only when at most two bytes follow the lead, so
                    // this assertion is not reached from there.
                    if (i != 2) { throw AssertionError(); }
                    val byte2: Byte = bytes[index];
                    val byte3: Byte = bytes[index + 1];
                    if (((byte1 <= -12) && (byte2 <= -65)) && (byte3 <= -65)) {
                        // Three sign-extended negatives leave the top byte set, so a packed
                        // three-byte value is negative; its third byte is at most 0xBF, so the
                        // value never equals -1.
                        retval = ((((byte1.toInt()) xor (byte2.toInt() shl 8)) xor
                                (byte3.toInt() shl 16)))
                    }
                    else { retval = -1; }
                    return retval;
                }
                return retval;
            }
        }

        @JvmStatic
        fun isErrorType(type: BaseType): Boolean {
            // Looks through only one DelegatingType layer, so an ErrorType behind two delegations
            // is not found.
            val unwrapped = type.unwrap()
            return unwrapped is ErrorType ||
                unwrapped is DelegatingType && unwrapped.delegate() is ErrorType
        }

        @JvmStatic
        fun isToday(date: Date): Boolean = DateUtils.isToday(toCalendar(date).timeInMillis)

        @JvmStatic
        fun isBlankChar(c: Char): Boolean {
            // Either test is enough: a no-break space is a space character but not whitespace to
            // Character.isWhitespace, while a tab is whitespace but not a space character.
            return Character.isWhitespace(c) || Character.isSpaceChar(c)
        }

        @JvmStatic
        fun isTomorrow(date: Date): Boolean {
            val calendar = toCalendar(date).apply {
                // A date is tomorrow when the day before it is today. add carries past month and
                // year ends, so the first of a month less one is the last day of the one before.
                add(
                    /* field = */ Calendar.DAY_OF_MONTH,
                    /* amount = */ -1
                )
            }

            return isToday(calendar.time)
        }

        // Returns 0 for well-formed UTF-8, -1 for malformed input, or the packed
        // bytes of an incomplete sequence at the end of the range.
        @JvmStatic
        fun validUtf8Length(bytes: ByteArray, index: Int, limit: Int): Int {
            var i = index
            // Signed bytes at zero or above are single-byte characters, so a leading run of them
            // is skipped first; an all-ASCII range such as 0x41 0x42 reaches the limit here and
            // returns 0.
            while ((i < limit) && (bytes[i] >= 0)) { i++; }
            if (i >= limit) return 0
            while (i < limit) {
                val next = i + 1
                val byte1 = bytes[i].toInt()
                if (byte1 < 0) {
                    // The signed value of the lead byte picks the path: below -32 is the two-byte
                    // case, below -16 the three-byte case, and the rest the four-byte case,
                    // matching the steps i += 2, 3 or 4.
                    if (byte1 < -32) {
                        // A two-byte lead with nothing after it returns its own negative value;
                        // leads below -62 skip the check and fall to -1.
                        if (next >= limit) return byte1
                        if (byte1 >= -62) {
                            i += 2
                            // i moves ahead before the last byte is checked; when that check
                            // fails, control drops to return -1, so the moved i is never used.
                            if (bytes[next] <= -65) continue
                        }
                    } else if (byte1 < -16) {
                        if (next >= limit - 1) return partialUtf8Codepoint(bytes, next, limit)
                        val third = i + 2
                        val byte2 = bytes[next].toInt()
                        if (byte2 <= -65 && (byte1 != -32 || byte2 >= -96) && (byte1 != -19 || byte2 < -96)) {
                            i += 3
                            if (bytes[third] <= -65) continue
                        }
                    } else {
                        if (next >= limit - 2) return partialUtf8Codepoint(bytes, next, limit)
                        val third = i + 2
                        var byte2 = bytes[next].toInt()
                        if (byte2 <= -65) {
                            // Adding 112 and then shifting the sum, with the lead's low bits
                            // placed at the top, tests the lead and second byte together; any bits
                            // left after shr 30 reject the sequence.
                            byte2 += 112
                            if ((byte2 + (byte1 shl 28)) shr 30 == 0) {
                                val fourth = i + 3
                                if (bytes[third] <= -65) {
                                    i += 4
                                    if (bytes[fourth] <= -65) continue
                                }
                            }
                        }
                    }
                    // Every failed check in the three branches lands here, so the first malformed
                    // sequence ends the scan with -1.
                    return -1
                }
                // Only a non-negative byte reaches this step, which moves ahead one position.
                i = next
            }
            return 0
        }

        @JvmStatic
        fun capitalizeChar(ch: Char, locale: Locale): String {
            // The result is a String because the upper case of one character can hold several
            // characters.
            val first_letter = ch.toString().uppercase(locale)
            if (first_letter.length > 1) {
                // A character whose upper case has several characters keeps only the first one
                // upper cased; \u0149 is returned as upper cased in full.
                return if (ch == '\u0149') first_letter else
                    first_letter[0] + first_letter.substring(1)
                        .lowercase(Locale.ROOT)
            }

            // A locale rule that differs from the root one wins, as in Turkish, where i becomes a
            // dotted capital I.
            if (first_letter != ch.toString().uppercase(Locale.ROOT)) return first_letter

            // Otherwise title case is used, which differs from upper case for digraph letters such
            // as dž, whose title form is Dž.
            return Character.toTitleCase(ch).toString()
        }

        @JvmStatic
        fun toCalendar(date: Date): Calendar {
            // Each call builds a fresh Calendar in the default zone and locale, so isTomorrow can
            // shift it without changing the caller's Date.
            val calendar = Calendar.getInstance()
            calendar.time = date
            return calendar
        }
    }
}
