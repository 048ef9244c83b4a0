/*
 * Groups static routines for polymorphic JSON decoding, MD5 hex digests, option building and
 * mapping saved-article page results, plus an instance method a_6 whose result depends on the kind
 * field set at construction. decodePolymorphic calls findDiscriminator to learn which JSON key
 * names the concrete type, then resolves a matching deserializer and decodes the object through
 * it. The two saved-article mappers read the same articles list independently: toSavedArticlesPage
 * drops entries without an article body, while toSavedArticleItems keeps every entry. The static
 * routines share no state; only a_6 reads kind.
 */
package app.data;

import E4.b0_2;

import app.config.ArticlePageDto;
import app.config.SavedArticle;
import config.SavedArticleKey;

import com.google.android.gms.internal.measurement.B4_2;
import com.google.android.gms.internal.measurement.E4_2;
import com.google.android.gms.internal.measurement.m4_2;
import com.google.android.gms.internal.measurement.o4_2;
import com.google.android.gms.internal.measurement.s5_2;
import com.google.android.gms.internal.measurement.v5_2;

import L7.C_2;
import L7.D_2;

import Q8.m_2;

import R8.n0_2;

import java.lang.annotation.Annotation;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import nl.selsaren.pubble.data.api.model.ArticleDto;
import nl.selsaren.pubble.data.api.model.SavedArticleDto;
import nl.selsaren.pubble.data.api.model.SavedArticlesPageResultDto;

import util.ArticleMapper;

import w9.i_2;

import y7.l_2;
import y7.t_2;

import e8.k;

public final class JsonSupport implements b0_2 {
    /**
     * Selects which branch a_6 takes; it is set once by a constructor, and the storageManager
     * constructor sets it to 4.
     */
    public final int kind;

    public JsonSupport(int i) {
        this.kind = i;
    }

    /**
     * Returns the discriminator of the first v9.d_2 annotation found in descriptor.o(), scanning
     * in list order; when there is none it falls back to json.a.j, so a per-class annotation wins
     * over the shared setting.
     */
    public static final String findDiscriminator(s9.e_2 descriptor, v9.a_2 json) {
        L7.k.f("<this>", descriptor);
        L7.k.f("json", json);
        for (Annotation annotation : descriptor.o()) {
            if (annotation instanceof v9.d_2) {
                return ((v9.d_2) annotation).discriminator();
            }
        }
        return json.a.j;
    }

    public static final Object decodePolymorphic(v9.f_2 decoder, q9.a_2 deserializer) {
        L7.k.f("<this>", decoder);
        L7.k.f("deserializer", deserializer);
        // Decoding goes straight to the given deserializer when it is not a u9.b_2 or when the
        // flag json.a.i, read from decoder.w(), is set; only the remaining case reads the
        // discriminator key to find the concrete type.
        if (!(deserializer instanceof u9.b_2) ||
                decoder.w().a.i) {
            return deserializer.d(decoder);
        }
        JsonElement m = decoder.m();
        s9.e_2 descriptor = deserializer.a();
        // A polymorphic body must be a JSON object, because the discriminator is read as one of
        // its keys; any other element fails with a message naming the expected and actual classes.
        if (!(m instanceof JsonObject)) {
            D_2 reflection = C_2.a;
            StringBuilder sb = new StringBuilder("Expected ");
            sb.append(reflection.b(JsonObject.class));
            sb.append(" as the serialized body of ");
            sb.append(descriptor.a());
            sb.append(", but had ");
            sb.append(reflection.b(m.getClass()));
            throw Ab.b_2.e(-1, sb.toString());
        }
        JsonObject jsonObject = (JsonObject) m;
        String discriminator = findDiscriminator(deserializer.a(), decoder.w());
        // A missing key leaves string null instead of failing here, so the lookup below still runs
        // with a null type name.
        JsonElement jsonElement = (JsonElement) jsonObject.get(discriminator);
        String string = null;
        if (jsonElement != null) {
            JsonPrimitive primitive = (jsonElement instanceof JsonPrimitive) ? (JsonPrimitive) jsonElement : null;
            // The value under the discriminator key must be a primitive; an object or array there
            // is rejected.
            if (primitive == null) {
                throw new IllegalArgumentException("Element " + C_2.a.b(jsonElement.getClass()) + " is not a JsonPrimitive");
            }
            string = primitive.e();
        }
        u9.b_2 polymorphic = (u9.b_2) deserializer;
        // Resolves the concrete deserializer from the base class of the polymorphic deserializer
        // and the discriminator string; a null result means nothing matched.
        q9.a_2 serializer = decoder.a().c(polymorphic.e(), string);
        if (serializer != null) {
            v9.a_2 json = decoder.w();
            L7.k.f("<this>", json);
            L7.k.f("discriminator", discriminator);
            // Builds an i_2 over the same object, passing the discriminator key and the resolved
            // deserializer's descriptor, and decodes through the resolved deserializer.
            return new i_2(json, jsonObject, discriminator, serializer.a()).e(serializer);
        }
        // The error text tells an absent key apart from an unknown value; for example the value
        // "video" gives "class discriminator 'video'".
        if (string == null) {
            string = "missing class discriminator ('null')";
        } else {
            string = "class discriminator '" + string + '\'';
        }
        throw Ab.b_2.f(L7.k.k("Polymorphic serializer was not found for ", string), jsonObject.toString(), -1);
    }

    /**
     * Hashes the string's bytes in the platform default charset and renders the 16-byte digest as
     * 32 uppercase hex characters, two per byte.
     */
    public static String md5Hex(String input) throws NoSuchAlgorithmException {
        MessageDigest instance = MessageDigest.getInstance("MD5");
        instance.update(input.getBytes());
        byte[] digest = instance.digest();
        String hex = null;
        if (digest != null) {
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // The masks also strip sign extension: byte 0xAB is -85, (-85 & 240) >> 4 is 10,
                // which gives 'A', and -85 & 15 is 11, which gives 'B'.
                sb.append("0123456789ABCDEF".charAt((b & 240) >> 4)).append("0123456789ABCDEF".charAt(b & 15));
            }
            hex = sb.toString();
        }
        return hex;
    }

    /**
     * Each set bit in mask replaces one argument with its default before building: bit 1 clears
     * firstFlag, bit 2 clears secondFlag and bit 4 drops typeAttribute; for example, mask 5 keeps
     * only secondFlag as given.
     */
    public static p8.a_2 createOptions(n0_2 substitution, boolean firstFlag, boolean secondFlag, k typeAttribute, int mask) {
        if ((mask & 1) != 0) {
            firstFlag = false;
        }
        if ((mask & 2) != 0) {
            secondFlag = false;
        }
        if ((mask & 4) != 0) {
            typeAttribute = null;
        }
        // A non-null typeAttribute becomes a Set through U5.b_2.j; otherwise null is passed on.
        Set set = typeAttribute != null ? U5.b_2.j(typeAttribute) : null;
        // The argument order places secondFlag before firstFlag.
        return new p8.a_2(substitution, secondFlag, firstFlag, set, 34);
    }

    /**
     * The page's list is null when the result's articles list is null, not empty; otherwise the
     * input order is kept.
     */
    public static final ArticlePageDto toSavedArticlesPage(SavedArticlesPageResultDto savedArticlesPageResultDto) {
        L7.k.f("<this>", savedArticlesPageResultDto);
        List<SavedArticleDto> list = savedArticlesPageResultDto.articles;
        if (list != null) {
            List<SavedArticleDto> list2 = list;
            Collection arrayList = new ArrayList<SavedArticleDto>();
            // Entries with no article body are dropped first; for example, three entries where one
            // has no article give two SavedArticle items.
            for (Object next : (Iterable) list2) {
                if (((SavedArticleDto) next).article != null) {
                    arrayList.add(next);
                }
            }
            Iterable iterable = (Iterable) arrayList;
            Collection arrayList2 = new ArrayList<SavedArticle>(l_2.l(iterable, 10));
            for (Object next2 : iterable) {
                L7.k.f("<this>", (SavedArticleDto) next2);
                ArticleDto articleDto = ((SavedArticleDto) next2).article;
                if (articleDto == null) {
                    throw new IllegalArgumentException("Required value was null.".toString());
                }
                // Each SavedArticle copies the id, type and saved date-time from the entry and
                // gets its article from ArticleMapper.toArticle.
                arrayList2.add(new SavedArticle(((SavedArticleDto) next2).articleId, ((SavedArticleDto) next2).articleType, ((SavedArticleDto) next2).savedDateTime, ArticleMapper.toArticle(articleDto)));
            }
            return new ArticlePageDto((List) arrayList2);
        }
        return new ArticlePageDto((List) null);
    }

    /**
     * Maps every entry, including those without an article body, to an id-and-type key; a null
     * articles list gives t_2.a instead of null.
     */
    public static final List<SavedArticleKey> toSavedArticleItems(SavedArticlesPageResultDto savedArticlesPageResultDto) {
        L7.k.f("<this>", savedArticlesPageResultDto);
        List<SavedArticleDto> list = savedArticlesPageResultDto.articles;
        List<SavedArticleKey> list2 = null;
        if (list != null) {
            Iterable<SavedArticleDto> iterable = list;
            Collection arrayList = new ArrayList<SavedArticleKey>(l_2.l(iterable, 10));
            for (SavedArticleDto savedArticleDto : iterable) {
                arrayList.add(new SavedArticleKey(savedArticleDto.articleId, savedArticleDto.articleType));
            }
            list2 = (List<SavedArticleKey>) arrayList;
        }
        return list2 != null ? list2 : t_2.a;
    }

    @Override
    public Object a_6() {
        // Kinds 1 and 2 read through B4_2.b and o4_2.b, with the second result cast to int and
        // boxed; every other value, including 4, reads through s5_2.b.
        switch (this.kind) {
            case 1:
                return ((E4_2) B4_2.b.get()).b();
            case 2:
                return Integer.valueOf((int) ((m4_2) o4_2.b.get()).f());
            default:
                return ((v5_2) s5_2.b.get()).f();
        }
    }

    /**
     * Sets kind to 4, which a_6 handles in its default branch, and calls storageManager.c() once
     * during construction.
     */
    public JsonSupport(m_2 storageManager) {
        this(4);
        L7.k.f("storageManager", storageManager);
        storageManager.c();
    }
}
