/*
 * Each of the four properties is a composable lambda that calls SwimGroupPetrolBlue by position
 * with the same placeholder heading and body text, one layout variation, the dummy swim lane built
 * for that same variation, the value true, and six empty handlers. The object keeps no state
 * between them, and each lambda fetches its dummy lane from ExploreFeedPreviewDataProvider when it
 * composes, so they can be invoked separately and in any order.
 */
package com.dravirix.moa.android.features.explorefeed.ui.composables.swimgroups.petrolblue

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.dravirix.moa.android.features.explorefeed.ui.preview.ExploreFeedPreviewDataProvider
import com.dravirix.moa.android.features.explorefeed.ui.screens.explorefeed.SwimLaneState
import com.dravirix.moa.shared.features.explorefeed.api.experience.models.experienceitem.ExploreFeedExperienceItem
import com.dravirix.moa.shared.features.explorefeed.api.explorefeed.models.swimgroup.ExploreFeedSwimGroupLayoutVariation

/**
 * Preview contents of [SwimGroupPetrolBlue] for the layout variations, using dummy swim lanes
 * and callbacks that do nothing.
 */
public object ComposableSingletonsSwimGroupPetrolBlueKt {
   /**
    * Pairs LOCATION with the location dummy lane. Each empty handler is wrapped in remember so the
    * same lambda instance is kept across recompositions, and the handler shapes (a SwimLaneState,
    * an item, or an Int with a lane and an item) follow SwimGroupPetrolBlue's parameter order.
    */
   internal val `lambda$46260053`: @Composable () -> Unit = {
      SwimGroupPetrolBlue(
         "LOREM IPSUM DOLOR SIT AMET.",
         "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
         ExploreFeedSwimGroupLayoutVariation.LOCATION,
         ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueLocation(),
         true,
         remember { { _: SwimLaneState -> } },
         remember { { _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: SwimLaneState -> } },
         remember { { _: SwimLaneState -> } }
      )
   }

   /**
    * Pairs STAR with the star dummy lane, so the variation argument and the lane data always come
    * from the same case.
    */
   internal val `lambda$2001726962`: @Composable () -> Unit = {
      SwimGroupPetrolBlue(
         "LOREM IPSUM DOLOR SIT AMET.",
         "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
         ExploreFeedSwimGroupLayoutVariation.STAR,
         ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueStar(),
         true,
         remember { { _: SwimLaneState -> } },
         remember { { _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: SwimLaneState -> } },
         remember { { _: SwimLaneState -> } }
      )
   }

   /**
    * Pairs NONE with the dummy lane built for NONE; the handlers are the same empty remembered
    * lambdas as in the other entries.
    */
   internal val `lambda$-990945036`: @Composable () -> Unit = {
      SwimGroupPetrolBlue(
         "LOREM IPSUM DOLOR SIT AMET.",
         "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
         ExploreFeedSwimGroupLayoutVariation.NONE,
         ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueNone(),
         true,
         remember { { _: SwimLaneState -> } },
         remember { { _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: SwimLaneState -> } },
         remember { { _: SwimLaneState -> } }
      )
   }

   /**
    * Passes exactly the same arguments as the first lambda, LOCATION with the location lane, so it
    * renders the same content.
    */
   internal val `lambda$1926657988`: @Composable () -> Unit = {
      SwimGroupPetrolBlue(
         "LOREM IPSUM DOLOR SIT AMET.",
         "Lorem ipsum dolor sit amet, consectetur adipiscing elit.",
         ExploreFeedSwimGroupLayoutVariation.LOCATION,
         ExploreFeedPreviewDataProvider.provideDummySwimLanePetrolBlueLocation(),
         true,
         remember { { _: SwimLaneState -> } },
         remember { { _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: Int, _: SwimLaneState, _: ExploreFeedExperienceItem -> } },
         remember { { _: SwimLaneState -> } },
         remember { { _: SwimLaneState -> } }
      )
   }
}
