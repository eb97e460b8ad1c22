/*
 * The bubble shield model: a "bubble" part, a box around the whole player centred on the body's
 * pivot.
 */
package com.beldavel.calamitycurios.baubles.client;

import com.beldavel.calamitycurios.CalamityCurios;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;

public final class ModelBubbleShield {
    /**
     * The layer is identified by the calamitycurios:bubble_shield id together with the name main,
     * and this pair has to match wherever the model is baked.
     */
    public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(
            CalamityCurios.prefix("bubble_shield"), "main");

    private ModelBubbleShield() {
    }

    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The box spans x and z from -12 to 12 and y from -12 to 24. Model y grows downward, so
        // the bubble reaches 12 units above the pivot and 24 below it.
        mesh.getRoot().addOrReplaceChild("bubble", CubeListBuilder.create()
                .texOffs(0, 0).addBox(-12.0F, -12.0F, -12.0F, 24.0F, 36.0F, 24.0F), PartPose.ZERO);
        // The box's unwrapped UVs take 2 * (24 + 24) = 96 by 24 + 36 = 60 pixels, which fits
        // inside the 128 by 64 texture.
        return LayerDefinition.create(mesh, 128, 64);
    }
}
