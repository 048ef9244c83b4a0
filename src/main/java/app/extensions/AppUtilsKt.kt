/*
 * Standalone helpers that share no state. throwIllegalArgument always throws a formatted @NotNull
 * failure. findSerializer probes a class by reflection through an ordered chain of fallbacks and
 * returns the first b_2 it finds, or null. createForApplication finds the Application behind any
 * Context before asking Hilt for an entry point. logError and getAppComponent are one-line
 * forwards.
 */
package app.extensions

import android.app.Application
import android.content.Context
import android.content.ContextWrapper
import android.util.Log
import app.state.AppStore
import dagger.hilt.EntryPoints
import q9.b_2
import q9.c_2
import q9.e_2
import q9.f_2
import reader.data.ErrorHandler
import com.google.android.gms.ads.AdSize
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlin.reflect.KClass

/**
 * The code n picks both the parameter and the method named in the message, e.g. n = 5 gives
 * "'subtype' of ...TypeCheckerProcedureCallbacksImpl.assertSubtype" and n = 3 gives "'a' of
 * ...assertEqualTypeConstructors".
 */
fun throwIllegalArgument(n: Int): Nothing {
    val argsMsg = arrayOfNulls<Any>(3)
    when (n) {
        1, 4 -> argsMsg[0] = "b"
        2, 7 -> argsMsg[0] = "typeCheckingProcedure"
        5, 10 -> argsMsg[0] = "subtype"
        6, 11 -> argsMsg[0] = "supertype"
        8 -> argsMsg[0] = "type"
        9 -> argsMsg[0] = "typeProjection"
        else -> argsMsg[0] = "a"
    }

    argsMsg[1] = "kotlin/reflect/jvm/internal/impl/types/checker/TypeCheckerProcedureCallbacksImpl"
    when (n) {
        3, 4 -> argsMsg[2] = "assertEqualTypeConstructors"
        5, 6, 7 -> argsMsg[2] = "assertSubtype"
        8, 9 -> argsMsg[2] = "capture"
        10, 11 -> argsMsg[2] = "noCorrespondingSupertype"
        else -> argsMsg[2] = "assertEqualTypes"
    }

    throw IllegalArgumentException(
        java.lang.String.format(
            "Argument for @NotNull parameter '%s' of %s.%s must not be null",
            *argsMsg
        )
    )
}

@Suppress("UNCHECKED_CAST")
fun findSerializer(
    forClass: KClass<*>,
    vararg args: b_2<Any>
): b_2<*>? {
    // Order of tries: plain enums, then interfaces, then a Companion serializer method, then an
    // INSTANCE object's serializer(), then a nested $serializer object, then the c_2 and f_2
    // annotations; an interface returns before any of the later steps.
    val cls = forClass.java
    if (cls.isEnum && cls.getAnnotation(f_2::class.java) == null && cls.getAnnotation(c_2::class.java) == null) {
        return u9.t_2(
            cls.canonicalName,
            cls.enumConstants as Array<out Enum<*>>
        )
    }

    if (cls.isInterface) {
        val annotation = cls.getAnnotation(f_2::class.java)
        if (annotation != null && annotation.with != e_2::class) return null
        return e_2(forClass)
    }

    val types: Array<out b_2<Any>> = args.copyOf()

    // runCatching turns a missing Companion field or an access failure into null, so the lookup
    // moves on to the next fallback.
    val companion = kotlin.runCatching { cls.getDeclaredField("Companion").also { it.isAccessible = true }.get(null) }.getOrNull()

    if (companion != null) {
        val gotViaCompanion: b_2<Any>? = try {
            val iSer = companion.javaClass
            // The lookup needs one b_2 parameter per argument, e.g. two args look for
            // serializer(b_2, b_2); a result of another type counts as not found.
            iSer.getDeclaredMethod("serializer", *Array(types.size) { b_2::class.java })
                .invoke(companion, *types) as? b_2<Any>
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: InvocationTargetException) {
            // A failure inside serializer() is rethrown wrapped around its own cause, with the
            // cause's message or, if that is null, the original message.
            e.cause?.let { cause -> throw InvocationTargetException(cause, cause.message ?: e.message) } ?: throw e
        }
        if (gotViaCompanion != null) return gotViaCompanion
    }

    fun useInstanceFieldInsteadCompanion(): b_2<Any>? {
        // singleOrNull gives null unless exactly one static INSTANCE field of the class's own type
        // exists; the serializer method must take no parameters and return exactly b_2.
        val myInstanceField = cls.declaredFields
            .filter { it.name == "INSTANCE" && it.type == cls && Modifier.isStatic(it.modifiers) }
            .singleOrNull() ?: return null
        val inst = myInstanceField.get(null)
        val overriddenSerializer = cls.methods
            .filter { it.name == "serializer" && it.parameterTypes.isEmpty() && it.returnType == b_2::class.java }
            .singleOrNull()
        return overriddenSerializer?.invoke(inst) as? b_2<Any>
    }

    return useInstanceFieldInsteadCompanion() ?: try {
        // Fall back to a generated nested $serializer object
        val ser = cls.declaredClasses
            .filter { it.simpleName == "\$serializer" }
            .singleOrNull()?.getField("INSTANCE")?.get(null)
        ser as? b_2<Any>
    } catch (e: NoSuchFieldException) {
        null
    } ?: cls.getAnnotation(c_2::class.java)?.let { e_2(forClass) } ?: cls.getAnnotation(f_2::class.java)
        ?.let { if (it.with == e_2::class) e_2(forClass) else null }
}


fun logError(errorHandler: ErrorHandler, msg: String, throwable: Throwable?) {
    errorHandler.onError(Log.ERROR, msg, throwable)
}


fun createForApplication(context: Context, entryPoint: Class<*>): Any {
    var applicationContext: Context? = context.applicationContext
    // A null application context yields an empty sequence and so reaches error, which throws
    // IllegalStateException.
    if (applicationContext !is Application) {
        // Walk the ContextWrapper chain down to the Application
        applicationContext =
            generateSequence(applicationContext) { (it as? ContextWrapper)?.baseContext }
                .firstOrNull { it is Application }
                ?.let { it as Application }
                ?: error("Could not find an Application in the given context: $applicationContext")
    }

    return EntryPoints.get(applicationContext, entryPoint)
}


fun getAppComponent(): AppStore {
    return CoroutineLauncher.application.store
}

