package money;

import a0.j1_2;
import a0.o0_2;
import a0.z0_2;

import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;
import java.math.BigDecimal;

import javax.money.Monetary;

import org.javamoney.moneta.Money;

import y.a_2;
import z.s_2;

public class MoneyCodec implements z0_2, s_2 {
    public static final MoneyCodec INSTANCE = new MoneyCodec();

    @Override
    public int b() {
        return 0;
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T> T c(a_2 parser, Type type, Object fieldName) {
        JSONObject jsonObject = parser.H();
        Object currencyObj = jsonObject.get("currency");
        // The currency may arrive as an object holding "currencyCode" or as a plain code string.
        // Any other shape leaves the code null.
        String currencyCode = currencyObj instanceof JSONObject ? ((JSONObject) currencyObj).getString("currencyCode") : (currencyObj instanceof String ? (String) currencyObj : null);

        Object numberObj = jsonObject.get("numberStripped");
        // Only a BigDecimal "numberStripped" is accepted. A missing field or any other numeric
        // type throws UnsupportedOperationException.
        if (numberObj instanceof BigDecimal) {
            return (T) Money.of((BigDecimal) numberObj, Monetary.getCurrency(currencyCode));
        } else {
            throw new UnsupportedOperationException();
        }
    }

    @Override
    public void e(o0_2 serializer, Object object, Object fieldName, Type fieldType, int features) throws IOException {
        Money money = (Money) object;
        // A null Money goes to serializer.G() and no object body is written.
        if (null == money) {
            serializer.G();
            return;
        }
        j1_2 writer = serializer.k;
        // These field names and the plain currency-code string match what c reads back.
        writer.y('{', "numberStripped", money.getNumberStripped());
        writer.x(',', "currency", money.getCurrency().getCurrencyCode());
        writer.write('}');
    }
}
