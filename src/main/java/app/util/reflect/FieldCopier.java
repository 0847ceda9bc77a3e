/*
 * Copies, by reflection, each field declared directly on the source's runtime class into the
 * same-named field declared on the target's runtime class. Inherited fields are not visited. A
 * name missing on the target, or a value of an incompatible type, prints a stack trace and skips
 * only that field.
 */
package app.util.reflect;

import com.ixlatix.mvp.model.entity.contract.FuturesMarketSymbolEntity;
import com.ixlatix.mvp.model.entity.contract.WsRiskLimitEntity;

import java.lang.reflect.Field;

public class FieldCopier {

    public static void copyFields(WsRiskLimitEntity entity, FuturesMarketSymbolEntity entity2) {
        Class<? extends FuturesMarketSymbolEntity> aClass2 = entity2.getClass();
        Field[] declaredFields = entity.getClass().getDeclaredFields();
        for (Field field : declaredFields) {
            String name = field.getName();
            try {
                field.setAccessible(true);
                Object o = field.get(entity);
                Field declaredField = aClass2.getDeclaredField(name);
                declaredField.setAccessible(true);
                declaredField.set(entity2,o);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
