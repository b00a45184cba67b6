/*
 * Describes a method with no parameters for compile-time metadata, holding the owner type,
 * qualified names, override flag, optional return types and annotations given to the
 * package-private constructor. Visibility is always global and the parameter count is zero, so the
 * index-based parameter queries throw IllegalArgumentException for any index, except
 * getParameterAnnotations, which returns an empty set.
 */
package com.e1c.g5rt.xbsl.mogen.rtlib;

import com.e1c.g5rt.types.G5TypeSpec;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.IG5TypeRef;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.utils.VisibilityScope;
import com.e1c.g5rt.types.vals.G5Annotation;
import com.e1c.g5rt.utils.common.LangAlias;
import com.e1c.g5rt.xbsl.api.ICompileTimeMetaMethod;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;

public final class NoParamsCompileTimeMetaMethod implements ICompileTimeMetaMethod {

    private final G5TypeSpec owner;
    private final QNames name;
    private final boolean override;
    /**
     * Null means the method returns nothing; an empty collection still counts as having a return
     * value.
     */
    private final Collection<? extends IG5TypeRef> returnTypes;
    private final Set<G5Annotation> annotations;

    NoParamsCompileTimeMetaMethod(
            G5TypeSpec owner,
            QNames name,
            boolean override,
            Collection<? extends IG5TypeRef> returnTypes,
            Set<G5Annotation> annotations) {
        this.owner = owner;
        this.name = name;
        this.override = override;
        this.returnTypes = returnTypes;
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
        return this.returnTypes != null;
    }

    @Override
    public Collection<? extends IG5TypeRef> getReturnTypes() {
        // Replaces null with an empty list so callers can iterate without checking hasReturnValue
        // first.
        return this.returnTypes == null ? Collections.emptyList() : this.returnTypes;
    }

    @Override
    public int getParametersCount() {
        return 0;
    }

    @Override
    public boolean parameterHasDefaultValue(int index) {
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
        // Returns the same set passed to the constructor, so changes made through either reference
        // are seen by both.
        return this.annotations;
    }

    @Override
    public String toString() {
        // Prints the qualified full name in the default language rather than a localized alias.
        return getQNames().getFullNameInDefault();
    }

    @Override
    public G5TypeSpec owner() {
        return owner;
    }
}
