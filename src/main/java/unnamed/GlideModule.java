package unnamed;

import android.content.Context;

import com.bumptech.glide.Registry;

/**
 * Module that configures the Glide builder and registers components.
 */
@Deprecated
public interface GlideModule {

    /**
     * Apply options to the builder.
     *
     * @param context the context
     * @param builder The configuration builder.
     */
    void applyOptions(Context context, com.bumptech.glide.GlideBuilder builder);

    /**
     * Register components.
     */
    void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry);
}
