/*
 * Serializes and deserializes Moneta Money values for fastjson as a JSON object with a
 * "numberStripped" number and a "currency" field. write emits the currency as its code string.
 * deserialze parses a whole object and accepts the currency either as that string or as a nested
 * object carrying "currencyCode". INSTANCE is a shared instance, and the codec holds no state.
 */
package money;

import com.alibaba.fastjson.parser.DefaultJSONParser;
import com.alibaba.fastjson.parser.deserializer.ObjectDeserializer;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.ObjectSerializer;
import com.alibaba.fastjson.serializer.SerializeWriter;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;


public class MoneyCodec implements ObjectSerializer, ObjectDeserializer {
    public static final MoneyCodec INSTANCE = new MoneyCodec();

    @Override
    public int getFastMatchToken() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T deserialze(DefaultJSONParser parser, Type type, Object fieldName) {
        // Parses the full object first, and a null object returns null.
        JSONObject jsonObject = parser.parseObject();
        if (jsonObject == null) {
            return null;
        }
        Object currencyObj = jsonObject.get("currency");
        // Any other currency shape, or a missing field, leaves the code null before
        // Monetary.getCurrency is called.
        String currencyCode = currencyObj instanceof JSONObject ? ((JSONObject) currencyObj).getString("currencyCode") : (currencyObj instanceof String ? (String) currencyObj : null);

        Object numberObj = jsonObject.get("numberStripped");
        // Any numeric "numberStripped" is accepted. A missing field or a non-numeric value
        // throws UnsupportedOperationException.
        if (numberObj instanceof Number) {
            // The BigDecimal is built from the number's text, so the parsed decimal digits carry
            // into the Money amount.
            return (T) Money.of(new BigDecimal(numberObj.toString()), Monetary.getCurrency(currencyCode));
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void write(JSONSerializer serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        Money money = (Money) object;
        // A null Money goes to serializer.writeNull() and no object body is written.
        if (null == money) {
            serializer.writeNull();
            return;
        }
        SerializeWriter writer = serializer.out;
        // These field names and the plain currency-code string match what deserialze reads back.
        writer.writeFieldValue('{', "numberStripped", money.getNumberStripped());
        writer.writeFieldValue(',', "currency", money.getCurrency().getCurrencyCode());
        writer.write('}');
    }
}
