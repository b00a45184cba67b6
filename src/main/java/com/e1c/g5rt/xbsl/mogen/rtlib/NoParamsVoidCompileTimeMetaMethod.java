/*
 * Describes a method with no parameters and no return value for compile-time metadata:
 * hasReturnValue is fixed to false and getReturnTypes to an empty list, while the owner, qualified
 * names, override flag and annotations come from the package-private constructor. Visibility is
 * always global, and the index-based parameter queries throw IllegalArgumentException except
 * getParameterAnnotations, which returns an empty set.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class NoParamsVoidCompileTimeMetaMethod implements ICompileTimeMetaMethod {

    private final G5TypeSpec owner;
    private final QNames name;
    private final boolean override;
    /**
     * Stored without copying; getAnnotations hands back this same set.
     */
    private final Set<G5Annotation> annotations;

    NoParamsVoidCompileTimeMetaMethod(
            G5TypeSpec owner,
            QNames name,
            boolean override,
            Set<G5Annotation> annotations) {
        this.owner = owner;
        this.name = name;
        this.override = override;
        this.annotations = annotations;
    }

    @Override
    public QNames getQNames() {
        return name;
    }

    @Override
    public VisibilityScope getVisibilityScope() {
        return VisibilityScope.GLOBAL;
    }

    @Override
    public boolean hasReturnValue() {
        return false;
    }

    /**
     * Narrows the declared return type to Collection<IG5Type> and returns an immutable empty list.
     */
    @Override
    public Collection<IG5Type> getReturnTypes() {
        return Collections.emptyList();
    }

    @Override
    public int getParametersCount() {
        return 0;
    }

    @Override
    public boolean parameterHasDefaultValue(int index) {
        // No index is valid because there are no parameters, so this lookup rejects every call.
        throw new IllegalArgumentException();
    }

    @Override
    public Object getParameterDefaultValue(int index) {
        throw new IllegalArgumentException();
    }

    @Override
    public List<IG5Type> getParameterTypes(int index) {
        throw new IllegalArgumentException();
    }

    @Override
    public Set<G5Annotation> getParameterAnnotations(int index) {
        return Collections.emptySet();
    }

    @Override
    public String getParameterName(int index, LangAlias language) {
        throw new IllegalArgumentException();
    }

    @Override
    public boolean isOverride() {
        return this.override;
    }

    @Override
    public Set<G5Annotation> getAnnotations() {
        return this.annotations;
    }

    @Override
    public String toString() {
        // Prints the qualified full name in the default language, matching the variant that has
        // return types.
        return getQNames().getFullNameInDefault();
    }

    @Override
    public G5TypeSpec owner() {
        return owner;
    }
}
